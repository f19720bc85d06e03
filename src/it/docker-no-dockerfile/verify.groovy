assert new File(basedir, 'build.log').text.contains('./ci/build/Dockerfile: no such file or directory')
